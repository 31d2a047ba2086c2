// Stand-in for the Pangle SDK (an ad service, not here): see README.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onRefuse();

        void onCancel();
    }
}
