package com.dalratro.backend;

final class HallRoutes {

    static void register(final Backend backend) {
    }
}
