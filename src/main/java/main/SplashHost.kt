package main

/** The launcher screen: the splash ad's callbacks (SplashAdHolder, SplashLoadListener) act only on it. */
interface SplashHost
