package testing

import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import com.sun.net.httpserver.HttpServer
import com.torritor.cyvezo.app.CyveZoApp
import stub.server.StubServer

/**
 * The real application (CyveZoApp and its DaggerAppComponent) with its server setting pointed at
 * the stand-in server, run in-process on a free port for this test. Stop it with `server.stop(0)`.
 */
class StandInServerApp : CyveZoApp() {
    val server: HttpServer = StubServer.start(0)

    override fun serverLinks(): AppLinks =
        ServerAppLinks(this, "http://${server.address.hostString}:${server.address.port}/")
}
