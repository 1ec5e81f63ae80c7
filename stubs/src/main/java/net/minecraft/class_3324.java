package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerManager: the server's online players. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** getPlayerList: the live list (players join by being added to it). */
    public List<class_3222> method_14571() {
        return players;
    }
}
