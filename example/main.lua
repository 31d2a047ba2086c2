-- Example game script: the game's part only. It uses every function of plugin.ironSource and
-- prints what reaches it.
local ironSource = require "plugin.ironSource"

local function onAdEvent(event)
    print("ironSource event:", event.type, event.phase, event.isError and tostring(event.error) or "ok")
end

ironSource.init(onAdEvent, { androidAppKey = "YOUR_IRONSOURCE_APP_KEY", clientSideCallback = true, GDPR = true })
ironSource.setProperties({ age = 25, gender = "female", userId = "player-1", dynamicUserId = "session-1",
    mediationSegment = "casual", mediationType = "waterfall" })
ironSource.debugMode()
ironSource.load("interstitial")
ironSource.load("banner", { placement = "DefaultBanner", tablet = false })

local info = ironSource.getRewardedVideoPlacementInfo("DefaultRewardedVideo")
print("placement:", info.rewardName, info.rewardAmount, info.isRewardedVideoPlacementCapped)
print("advertising id:", ironSource.getAdId())

timer.performWithDelay(1000, function()
    print("isLoaded rewardedVideo:", ironSource.isLoaded("rewardedVideo"))
    print("isLoaded interstitial:", ironSource.isLoaded("interstitial"))
    ironSource.show("banner", "bottom", function(event)
        print("banner event:", event.phase, event.isError and tostring(event.error) or "ok")
    end)
    ironSource.show("rewardedVideo")
end)

timer.performWithDelay(2000, function()
    print("banner size (height, width):", ironSource.getSize())
    ironSource.show("interstitial")
    ironSource.show("offerwall")
    ironSource.getOfferwallCredits()
end)

timer.performWithDelay(3000, function()
    ironSource.hide("banner")
    ironSource.destroyBanner()
end)
