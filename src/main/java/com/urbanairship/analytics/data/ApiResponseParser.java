/*
 * Implements ResponseParser once for eight API clients: the integer fixed at construction routes
 * each parseResponse call, with its int, map and string arguments unchanged, to one client's parse
 * method and returns what that method produces.
 */
package com.urbanairship.analytics.data;

import com.urbanairship.automation.audiencecheck.AdditionalAudienceCheckApiClient;
import com.urbanairship.contacts.ContactApiClient;
import com.urbanairship.contacts.SubscriptionListApiClient;
import com.urbanairship.deferred.DeferredApiClient;
import com.urbanairship.http.DefaultRequestSession;
import com.urbanairship.http.ResponseParser;
import com.urbanairship.inputvalidation.SmsValidatorApiClient;
import com.urbanairship.json.JsonException;

import java.util.Map;

public final class ApiResponseParser implements ResponseParser {
    public final int variant;

    public ApiResponseParser(int i) {
        this.variant = i;
    }

    @Override // com.urbanairship.http.ResponseParser
    public final Object parseResponse(int i, Map map, String str) throws JsonException {
        // Variants 0 to 6 map to the listed clients; 7 and any other value, such as -2, go to
        // SmsValidatorApiClient.
        switch (this.variant) {
            case 0:
                return EventApiClient.parseEventResponse(i, map, str);
            case 1:
                return AdditionalAudienceCheckApiClient.parseAudienceCheckResponse(i, map, str);
            case 2:
                return ContactApiClient.parseResolveResponse(i, map, str);
            case 3:
                return ContactApiClient.parseRegisterResponse(i, map, str);
            case 4:
                return SubscriptionListApiClient.parseSubscriptionListsResponse(i, map, str);
            case 5:
                return DeferredApiClient.parseDeferredResponse(i, map, str);
            case 6:
                return DefaultRequestSession.parseTokenResponse(i, map, str);
            default:
                return SmsValidatorApiClient.parseValidationResponse(i, map, str);
        }
    }
}
