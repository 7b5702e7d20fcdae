/*
 * Stand-in for DKPlayer 2.x's PlayerConfig (DKPlayer is served by no registry here): the options
 * the app sets on IjkVideoView. Only the members the app calls.
 */
package com.dueeeke.videoplayer.player;

public class PlayerConfig {

    boolean looping;
    boolean savingProgress;

    public static class Builder {

        private final PlayerConfig config = new PlayerConfig();

        /** Accepted; the framework player streams without a cache. */
        public Builder enableCache() {
            return this;
        }

        /** Accepted; the stand-in does not turn to full screen on its own. */
        public Builder autoRotate() {
            return this;
        }

        public Builder setLooping() {
            config.looping = true;
            return this;
        }

        /** Starting a URL again goes on from where it was left (kept while the app runs). */
        public Builder savingProgress() {
            config.savingProgress = true;
            return this;
        }

        public PlayerConfig build() {
            return config;
        }
    }
}
