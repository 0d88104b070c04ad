/*
 * Writes queued web socket frames in a loop until writeOneFrame$okhttp returns false. An
 * IOException fails the socket, with no response attached.
 */
package app.net.websocket;

import java.io.IOException;

import okhttp3.internal.ws.RealWebSocket;

public final class WebSocketLoopRunnable implements Runnable {
        public final RealWebSocket webSocket;

        public WebSocketLoopRunnable(RealWebSocket webSocket) {
            this.webSocket = webSocket;
        }

        @Override
        public final void run() {
            try {
                // The body is empty because each call in the condition writes one frame.
                do {
                } while (webSocket.writeOneFrame$okhttp());
            } catch (IOException e) {
                webSocket.failWebSocket(e, null);
            }

        }
    }
