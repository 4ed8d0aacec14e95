package de.Dalrinex;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import server.Server;

public class VanishTest {

    /**
     * Each call builds a fresh Server, which reads plugin.yml and enables the plugin while output
     * is already redirected. Anything printed on enable is therefore part of the returned text.
     * System.out is restored before returning.
     */
    private static String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        Server server = new Server();
        for (String line : lines) {
            server.line(line);
        }
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void enableGivesBothCommandsAnExecutor() throws Exception {
        // Both lines start with "/", so the console sends them. Getting exactly two refusals shows
        // that both labels reached an executor.
        assertTrue(play("/vanish", "/v").matches("(\\[Console] .*You are not a player.*\n){2}"));
    }

    @Test
    public void vanishHidesThenShowsAndRestoresGameMode() throws Exception {
        // matches must cover the whole text, so only the hide, spectator, show and survival lines
        // may appear, in this order, with nothing else printed, not even on enable.
        assertTrue(play("join Alice railcraft.vanish", "join Bob", "Alice /vanish", "Alice /v").matches(
                "\\[Alice] .*Du bist nun.*\n\\[Bob] no longer sees Alice\n\\[Alice] game mode SPECTATOR\n"
                        + "\\[Alice] .*nicht mehr.*\n\\[Bob] sees Alice\n\\[Alice] game mode SURVIVAL\n"));
    }

    @Test
    public void refusalsAnswerAndChangeNothing() throws Exception {
        // The console, a player without the permission and a call with an extra argument each get
        // exactly one answer, and no hide or game mode line may follow.
        assertTrue(play("join Alice railcraft.vanish", "join Bob", "/vanish", "Bob /vanish", "Alice /vanish x").matches(
                "\\[Console] .*You are not a player.*\n\\[Bob] .*keine Rechte.*\n\\[Alice] .*Benutze.*\n"));
    }

    @Test
    public void laterLoginIsShownThenHidden() throws Exception {
        // Bob's output must first say that he sees Alice and then that he no longer does, both
        // before the join line returns.
        assertTrue(play("join Alice railcraft.vanish", "Alice /vanish", "join Bob")
                .endsWith("[Alice] game mode SPECTATOR\n[Bob] sees Alice\n[Bob] no longer sees Alice\n"));
    }

    @Test
    public void quitEndsVanish() throws Exception {
        assertTrue(play("join Alice railcraft.vanish", "join Bob", "Alice /vanish", "quit Alice")
                .endsWith("[Bob] sees Alice\n[Alice] game mode SURVIVAL\n"));
        assertTrue(Vanish.getInstance().getVanish().isEmpty());
    }

    @Test
    public void disableShowsVanishedAndEmptiesList() throws Exception {
        assertTrue(play("join Alice railcraft.vanish", "join Bob", "Alice /vanish", "stop")
                .endsWith("[Bob] sees Alice\n[Alice] game mode SURVIVAL\n"));
        assertTrue(Vanish.getInstance().getVanish().isEmpty());
    }
}
