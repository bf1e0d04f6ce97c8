package com.video.cotton

import com.core.engine.Engine
import com.video.cotton.model.Api
import java.nio.file.Paths
import org.junit.rules.ExternalResource
import server.ApiServer

/** The API server stand-in around each test: a new content key and the app's hosts pointed at it, the key cleared after. */
class ApiStandIn : ExternalResource() {
    private lateinit var server: ApiServer

    override fun before() {
        System.setProperty("cotton.api.key", host.Launch.randomKey())
        server = ApiServer(Paths.get("stubs/server/data.json")).start(0)
        Api.hostList = arrayListOf("http://localhost:${server.port()}")
        Engine.host = ""
        App.instance.initNet()
    }

    override fun after() {
        server.stop()
        System.clearProperty("cotton.api.key")
    }
}
