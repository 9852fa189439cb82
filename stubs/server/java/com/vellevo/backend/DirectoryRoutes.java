package com.vellevo.backend;

/** The backend stand-in's paths: see BackendServer. */
class DirectoryRoutes {

    static void register(BackendServer server) {
    }
}
