package com.galvitia.cgp.utils.observables;

import com.androidnetworking.error.ANError;
import com.galvitia.cgp.data.logic.ChallengeListToken;
import com.galvitia.cgp.data.model.db.scan.Challenge;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request that the backend may answer with challenges to pass first (captcha, web
 * view, code): an error whose body lists challenges goes to onChallenges, any other error to
 * onFailure.
 */
public abstract class ApiChallengeObservable<T> implements Observer<T> {

    public abstract void onChallenges(List<Challenge> challengesList);

    public abstract void onFailure(Throwable t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        List<Challenge> challenges = challengesOf(e);
        if (challenges != null && !challenges.isEmpty()) {
            onChallenges(challenges);
        } else {
            onFailure(e);
        }
    }

    /** The challenges listed by the error body, as an array or under "challenges"; else null. */
    private static List<Challenge> challengesOf(Throwable e) {
        if (!(e instanceof ANError) || ((ANError) e).getErrorBody() == null) {
            return null;
        }
        try {
            JsonElement body = JsonParser.parseString(((ANError) e).getErrorBody());
            if (body.isJsonObject() && body.getAsJsonObject().has("challenges")) {
                body = body.getAsJsonObject().get("challenges");
            }
            if (!body.isJsonArray()) {
                return null;
            }
            return new Gson().fromJson(body, new ChallengeListToken().getType());
        } catch (RuntimeException parseError) {
            return null;
        }
    }
}
