package com.selvifen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selvifen.Screens;
import com.selvifen.backend.ApiServer;
import com.selvifen.exception.ResponseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The route and setting calls of ApiClient against the rules of the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientRouteTest {

    @Test
    public void onlyTheDriverWhoPublishedARouteMayChangeItAndSettingsKeepTheirRange() throws Exception {
        Screens.newInstall();
        ApiServer server = Screens.server();
        Screens.logIn("13913000011", "owner");
        RecordingCallback publish = new RecordingCallback();
        ApiClient.publishRoute("2", null, null, null, "望京SOHO", "北京市", "40.0032", "116.487", "国贸商城", "北京市",
                "39.9147", "116.468", "10.2", "2030-01-01 8:00:00", null, null, null, null, null, null, 2, 2, false, 2, 2,
                publish);
        String routeId = ResponseParser.parseRouteDirect(publish.await()).getR_id();

        Screens.logIn("13913000012", "owner");
        RecordingCallback close = new RecordingCallback();
        ApiClient.getOrderStatus(routeId, close);
        assertRefused("路线不存在", close.await());
        RecordingCallback delete = new RecordingCallback();
        ApiClient.getSchedule(routeId, delete);
        assertRefused("路线不存在", delete.await());
        assertEquals(1, server.routes.getRoutes("13913000011", "2").size());
        assertEquals("0", server.routes.getRoutes("13913000011", "2").get(0).getString("r_is_open"));

        RecordingCallback level = new RecordingCallback();
        ApiClient.updateField("route_near_level", 4, level);
        assertRefused("设置不正确：route_near_level", level.await());
        assertEquals(2, server.settings.getSettings("13913000012").getInt("route_near_level"));
    }

    private static void assertRefused(String message, String response) throws Exception {
        try {
            ResponseParser.acknowledgeUpdate(response);
            fail("the server did not refuse: " + response);
        } catch (ResponseException e) {
            assertEquals(message, e.getErrorMessage());
        }
    }
}
