package com.selvifen.api;

import static org.junit.Assert.assertEquals;

import com.selvifen.FreeRideJobsTest;
import com.selvifen.Screens;
import com.selvifen.model.NearbyRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The free ride's nearby list of ApiClient (/route_near, which the old nearby screens page by time and filter by sex)
 * against the rules of the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientFreeRideTest {

    @Test
    public void thePassengersNearTheDriverComeSoonestFirstOfTheSexAskedAPageAtATime() throws Exception {
        Screens.newInstall();
        Screens.server();
        // in Guangzhou: A (a man, 9:30, 1 km away), B (a woman, 8:30, 2.5 km), C (a man, 9:00, 300 m)
        FreeRideJobsTest.askNear("13917000021", 23.1291, 113.2644);
        Screens.logIn("13917000024", "owner");
        FreeRideJobsTest.locate(23.1291, 113.2644);
        assertEquals(Arrays.asList("近站B", "近站C", "近站A"), near("1", "10", "2", "0"));
        assertEquals(Arrays.asList("近站B"), near("1", "10", "1", "2"));
        assertEquals(Arrays.asList("近站C", "近站A"), near("1", "10", "1", "1"));
        assertEquals(Arrays.asList("近站A"), near("2", "1", "1", "1"));
    }

    /** the starts of the page of the nearby list asked (page, count, type 1 by distance or 2 by time, gender) */
    private static List<String> near(String page, String count, String type, String gender) throws Exception {
        RecordingCallback callback = new RecordingCallback();
        ApiClient.getGenderList(page, count, type, gender, callback);
        List<String> starts = new ArrayList<String>();
        for (NearbyRoute route : ResponseParser.parseNearbyRoutes(callback.await())) {
            starts.add(route.getR_start_place());
        }
        return starts;
    }
}
