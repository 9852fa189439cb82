package com.vellevo.backend;

/** The backend stand-in's paths: see BackendServer. */
class AccountRoutes {

    static void register(BackendServer server) {
    }
}
