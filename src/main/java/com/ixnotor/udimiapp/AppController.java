package com.ixnotor.udimiapp;

/** The older screens' name for App: they reach its static members through this name. */
public class AppController extends App {
}
