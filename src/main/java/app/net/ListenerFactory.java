/*
 * OkHttp event listener factory that hands every call the same listener instance, so that one
 * listener gets the events of every call it is used for.
 */
package app.net;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ListenerFactory implements EventListener.Factory {
        public final EventListener listener;

        public ListenerFactory(EventListener listener) {
            this.listener = listener;
        }

        @Override
        public final EventListener create(Call call) {
            return this.listener;
        }
    }
