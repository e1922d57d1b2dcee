package com.selvifen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.selvifen.Screens;
import com.selvifen.SelviFenApplication;
import com.selvifen.backend.ApiServer;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account calls of ApiClient over HTTP to the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientAccountTest {
    private static ApiServer server;

    /** the one server of the sandbox: ApiUrls reads the host setting once, when it is loaded */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    private User login(String phone) throws Exception {
        RecordingCallback sms = new RecordingCallback();
        ApiClient.sendSmsCode(phone, sms);
        ResponseParser.acknowledgeRefund(sms.await());
        String code = server.accounts.getSmsCode(phone);

        RecordingCallback login = new RecordingCallback();
        ApiClient.loginByPhone(phone, code, "", login);
        User user = ResponseParser.parseUserIfPresent(login.await());
        SelviFenApplication.getInstance().saveUser(user);
        return user;
    }

    @Test
    public void aWrongCodeReachesTheCallbackAsResponseException() throws Exception {
        String phone = "13800000002";
        RecordingCallback sms = new RecordingCallback();
        ApiClient.sendSmsCode(phone, sms);
        sms.await();
        String wrongCode = server.accounts.getSmsCode(phone).equals("000000") ? "111111" : "000000";

        RecordingCallback login = new RecordingCallback();
        ApiClient.loginByPhone(phone, wrongCode, "", login);
        String response = login.await();
        try {
            ResponseParser.parseUserIfPresent(response);
            fail("login with a wrong code succeeded");
        } catch (ResponseException e) {
            assertEquals("验证码错误", e.getErrorMessage());
        }
    }

    @Test
    public void aCallWithAnUnknownSessionEndsInSessionInvalidException() throws Exception {
        User user = login("13800000003");
        RecordingCallback logout = new RecordingCallback();
        ApiClient.logout(logout);
        ResponseParser.acknowledgeRequest(logout.await());

        RecordingCallback statistics = new RecordingCallback();
        ApiClient.getUserStatistics("1", user.getU_id(), statistics);
        String response = statistics.await();
        try {
            ResponseParser.parseUserStatistics(response);
            fail("a call with the ended session succeeded");
        } catch (SessionInvalidException e) {
            assertEquals("99", e.getErrorCode());
            assertNotNull(e.getErrorMessage());
        }
    }
}
