package com.urbanairship.inputvalidation;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.inputvalidation.SmsValidatorApiClient of the Airship push SDK,
 * which no registry here serves: the SMS validation API client's response parsing.
 */
public final class SmsValidatorApiClient {
    public static Object parseValidationResponse(int status, Map headers, String body) throws JsonException {
        JsonValue json = ApiResponses.parseSuccess(status, body);
        return json == null ? null : json.optMap().opt("valid").getValue();
    }
}
