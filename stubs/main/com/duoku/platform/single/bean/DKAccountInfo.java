package com.duoku.platform.single.bean;

/** Stand-in for the Duoku (Baidu) single-player SDK, which no registry serves. */
public class DKAccountInfo {
}
