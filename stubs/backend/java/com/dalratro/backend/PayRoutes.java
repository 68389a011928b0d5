package com.dalratro.backend;

final class PayRoutes {

    static void register(final Backend backend) {
    }
}
