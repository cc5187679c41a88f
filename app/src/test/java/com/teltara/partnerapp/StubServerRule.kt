package com.teltara.partnerapp

import app.api.Endpoints
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/** Starts the stub backend on 127.0.0.1 and points the app's base-URL setting at it. Use as
 *  @get:Rule(order = 0), before the activity starts. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
        System.setProperty(Endpoints.BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(Endpoints.BASE_URL_PROPERTY)
        server.stop()
    }
}
