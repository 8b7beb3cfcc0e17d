package com.duoku.platform.single.item;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class DKOrderStatus {
}
