package com.google.app.ads.utils;

import android.app.Application;

public interface IActivityUtil {

    class Getter {
        /**
         * The running Application, from the framework's current activity thread; null when it
         * can't be had.
         */
        public static Application getApplication() {
            try {
                // ActivityThread is a hidden class, so reflection is used; currentApplication is
                // static and takes no argument, hence the null receiver.
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
