/*
 * Stand-in for the app's backend hosts (*.example: the catalogue, account, ticket and wallet
 * services that data/remote calls): a small HTTP server on this machine (okhttp's MockWebServer with
 * BackendDispatcher) that answers those calls from BackendData. The setting cgp.backend.url (the
 * system property that ApiEndPoints reads) points the program's hosts at it. By hand:
 *   mvn -q org.codehaus.mojo:exec-maven-plugin:3.6.4:java -Dexec.mainClass=backend.LocalBackend [-Dexec.args=8080]
 */
package backend

import okhttp3.mockwebserver.MockWebServer
import java.io.Closeable
import java.net.InetAddress
import java.time.Clock

class LocalBackend(clock: Clock = Clock.systemDefaultZone()) : Closeable {

    val data: BackendData = BackendData.load(clock)

    private val server = MockWebServer().apply { dispatcher = BackendDispatcher(data) }

    /** The server's address, e.g. http://127.0.0.1:41234. */
    val url: String get() = server.url("/").toString().trimEnd('/')

    /** Starts the server on [port] of this machine (0: a free one) and returns its address. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getLoopbackAddress(), port)
        return url
    }

    /** Points the program's hosts at this server until [close]. */
    fun pointProgramHere(): LocalBackend {
        System.setProperty(SETTING, url)
        return this
    }

    override fun close() {
        if (System.getProperty(SETTING) == url) System.clearProperty(SETTING)
        server.shutdown()
    }

    companion object {
        /** The setting that points the program's hosts at a server: its address. */
        const val SETTING = "cgp.backend.url"

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = LocalBackend()
            backend.start(args.firstOrNull()?.toInt() ?: 8080)
            println("Local backend at ${backend.url}; point the program at it with -D$SETTING=${backend.url}")
            Thread.currentThread().join()
        }
    }
}
