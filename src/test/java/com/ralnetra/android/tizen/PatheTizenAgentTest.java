/*
 * Tests PatheTizenAgent by feeding it UTF-8 request bytes or a transaction overview and reading
 * each answer back from the PINTizenAgent log. Each broadcast appears in that log as
 * "Broadcasting: " followed by its JSON. setUp makes the agent under test before LoggingAgent.
 * Requests are answered under their own method, and text that is not JSON yields no broadcast.
 */
package com.ralnetra.android.tizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;

import nl.selsaren.android.tizen.agent.PINTizenAgent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The watch's requests reach the agent and are answered by TizenHelper with a broadcast. The
 * accessory stand-in refuses the device, so nothing goes out; PINTizenAgent's debug log shows what
 * is broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BiosApplication.class)
public class PatheTizenAgentTest {
    /**
     * Debug logging is one switch for all agents, set by the agent made last: this one turns it on.
     */
    static class LoggingAgent extends PINTizenAgent {
        LoggingAgent(Context context) {
            super(context, LoggingAgent.class, true);
        }

        /**
         * Empty: this agent is made only to switch logging on and answers nothing.
         */
        @Override
        protected void onMessageReceived(byte[] data) {
        }
    }

    private PatheTizenAgent agent;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        agent = new PatheTizenAgent(context);
        // Made after the tested agent, because the last agent made sets the shared logging switch.
        new LoggingAgent(context);
    }

    /**
     * Keeps only the log lines with the broadcast prefix and parses the rest of each line as JSON,
     * in log order, so index 0 is the first answer. A matching line that is not valid JSON throws.
     */
    private List<JSONObject> broadcasts() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PINTizenAgent")) {
            if (item.msg.startsWith("Broadcasting: ")) {
                sent.add(new JSONObject(item.msg.substring("Broadcasting: ".length())));
            }
        }
        return sent;
    }

    private void receive(String request) {
        agent.onMessageReceived(request.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void requestsAreAnsweredUnderTheirMethod() throws Exception {
        receive("{\"method\":\"get.config\"}");
        receive("{\"method\":\"get.tickets\"}");
        // This text is not a request, so only two broadcasts are expected.
        receive("not a request");

        List<JSONObject> sent = broadcasts();
        assertEquals(2, sent.size());
        assertEquals("get.config", sent.get(0).getString("method"));
        // The locale is sent as a language tag of the default locale, such as en-US.
        assertEquals(Locale.getDefault().toLanguageTag(), sent.get(0).getString("locale"));
        assertFalse(sent.get(0).getBoolean("loggedIn"));
        // Logged out, the watch is told there are no tickets.
        assertEquals("get.tickets", sent.get(1).getString("method"));
        assertEquals(0, sent.get(1).getJSONArray("tickets").length());
    }

    @Test
    public void onlyTicketsOfShowsToComeOrToRateAreSent() throws Exception {
        // Entry 1 shows in 2000 and is past; entry 2 shows in 2099 with an end, a thumb and a
        // barcode. Only entry 2 is expected to be sent.
        TransactionOverviewResult result = new Gson().fromJson("{\"entries\":["
                + "{\"id\":1,\"movieName\":\"Gisteren\",\"movieId\":3,\"showTime\":\"2000-01-01T20:00:00\"},"
                + "{\"id\":2,\"movieName\":\"Morgen\",\"movieId\":4,\"showTime\":\"2099-01-01T20:00:00\","
                + "\"showEnd\":\"2099-01-01T22:00:00\",\"thumb\":\"morgen.jpg\",\"barcode\":\"123\"}]}",
                TransactionOverviewResult.class);

        agent.sendTransactionOverview(result);

        JSONArray tickets = broadcasts().get(0).getJSONArray("tickets");
        assertEquals(1, tickets.length());
        JSONObject ticket = tickets.getJSONObject(0);
        // The numeric id 2 is read back as the string "2".
        assertEquals("2", ticket.getString("id"));
        assertEquals("Morgen", ticket.getString("movieName"));
        assertEquals("123", ticket.getString("barcode"));
        // 20:00 and 22:00 in Amsterdam, UTC+1 in winter.
        assertEquals(4070977200000L, ticket.getLong("showTime"));
        assertEquals(4070984400000L, ticket.getLong("showEnd"));
        // The image is the thumb name appended to a fixed poster-search path.
        assertEquals("https://www.cinema.example/images/poster-search/morgen.jpg", ticket.getString("image"));
    }
}
