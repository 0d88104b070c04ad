package app.net;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import app.net.thread.NamedThreadFactory;
import app.net.websocket.WebSocketLoopRunnable;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class NetTest {

    @Test
    public void comparatorIgnoresTheFirstFourCharacters() {
        StringOrderComparator order = StringOrderComparator.INSTANCE;
        assertEquals(0, order.compare("TLS_AES_128", "SSL_AES_128"));
        assertTrue(order.compare("TLS_AES_128", "SSL_AES_256") < 0);
        assertTrue(order.compare("TLS_AES", "TLS_AES_128") < 0);
        assertTrue(order.compare("TLS_B", "SSL_AES") > 0);
    }

    @Test
    public void smallPartsDoWhatTheySay() throws Exception {
        List<InetAddress> addresses = SystemDns.INSTANCE.lookup("localhost");
        assertTrue(addresses.get(0).isLoopbackAddress());
        assertThrows(UnknownHostException.class, () -> SystemDns.INSTANCE.lookup(null));

        Thread thread = new NamedThreadFactory("OkHttp Dispatcher", true).newThread(() -> { });
        assertEquals("OkHttp Dispatcher", thread.getName());
        assertTrue(thread.isDaemon());

        EventListener listener = new EventListener() { };
        assertSame(listener, new ListenerFactory(listener).create(null));
        assertNull(NullAuthenticator.INSTANCE.authenticate(null, null));
    }

    /** A client socket whose writes can be made to fail. */
    static class BreakableSocket extends Socket {
        volatile boolean broken;

        @Override
        public OutputStream getOutputStream() throws IOException {
            return new FilterOutputStream(super.getOutputStream()) {
                @Override
                public void write(byte[] bytes, int offset, int length) throws IOException {
                    if (broken) {
                        throw new IOException("broken pipe");
                    }
                    out.write(bytes, offset, length);
                }
            };
        }
    }

    @Test
    public void loopWritesQueuedFramesAndFailsTheSocketOnIOException() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        }));
        BreakableSocket socket = new BreakableSocket();
        OkHttpClient client = new OkHttpClient.Builder().socketFactory(new SocketFactory() {
            @Override
            public Socket createSocket() {
                return socket;
            }

            @Override
            public Socket createSocket(String host, int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress host, int port) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) {
                throw new UnsupportedOperationException();
            }
        }).build();
        CountDownLatch open = new CountDownLatch(1);
        BlockingQueue<Throwable> failures = new LinkedBlockingQueue<>();
        RealWebSocket webSocket = (RealWebSocket) client.newWebSocket(new Request.Builder().url(server.url("/")).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.countDown();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                failures.add(t);
            }
        });
        assertTrue(open.await(10, TimeUnit.SECONDS));

        // Holding the socket's lock keeps OkHttp's own writer out until the loop is done.
        synchronized (webSocket) {
            webSocket.send("first");
            webSocket.send("second");
            new WebSocketLoopRunnable(webSocket).run();
            assertEquals(0, webSocket.queueSize());
        }
        assertEquals("first", received.poll(10, TimeUnit.SECONDS));
        assertEquals("second", received.poll(10, TimeUnit.SECONDS));

        synchronized (webSocket) {
            socket.broken = true;
            webSocket.send("lost");
            new WebSocketLoopRunnable(webSocket).run();
        }
        assertEquals("broken pipe", failures.poll(10, TimeUnit.SECONDS).getMessage());
        assertFalse(webSocket.send("after failure"));
        server.shutdown();
        client.dispatcher().executorService().shutdown();
    }
}
