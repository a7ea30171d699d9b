package com.urbanairship.automation.audiencecheck;

import com.urbanairship.http.ApiResponses;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;
import java.util.Map;

/**
 * Stand-in for com.urbanairship.automation.audiencecheck.AdditionalAudienceCheckApiClient of the
 * Airship push SDK, which no registry here serves: the audience check API client's response
 * parsing.
 */
public final class AdditionalAudienceCheckApiClient {
    public static Object parseAudienceCheckResponse(int status, Map headers, String body) throws JsonException {
        JsonValue json = ApiResponses.parseSuccess(status, body);
        return json == null ? null : json.optMap().opt("allowed").getValue();
    }
}
