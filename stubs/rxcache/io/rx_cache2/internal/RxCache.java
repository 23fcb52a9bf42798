// Stand-in for RxCache (not served by any registry): only the builder option the app sets; the app caches nothing with it.
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static class Builder {
        private boolean useExpired;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpired) {
            this.useExpired = useExpired;
            return this;
        }
    }
}
