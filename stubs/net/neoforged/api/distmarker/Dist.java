package net.neoforged.api.distmarker;

/** Stand-in for NeoForge's sides; the host is a client. */
public enum Dist { CLIENT }
