package com.vellevo.backend;

/** The backend stand-in's paths: see BackendServer. */
class CareRoutes {

    static void register(BackendServer server) {
    }
}
