package com.dalratro.backend;

final class ContentRoutes {

    static void register(final Backend backend) {
    }
}
