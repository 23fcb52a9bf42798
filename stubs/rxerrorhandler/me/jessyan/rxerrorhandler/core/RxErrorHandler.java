// Stand-in for RxErrorHandler (not served by any registry): carries the context and the listener that every ErrorHandleSubscriber reports to.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        mContext = context;
        mListener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Context getContext() {
        return mContext;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mListener;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        /** Without a listener, errors are dropped. */
        public RxErrorHandler build() {
            // Unlike this stub, which puts a no-op listener in place of a missing one, MVPArms
            // requires the listener and throws without it.
            if (context == null) throw new IllegalStateException("with(Context) is required");
            return new RxErrorHandler(context, listener != null ? listener : (c, t) -> { });
        }
    }
}
