/*
 * Packs eighteen single-argument handlers into one Kotlin Function1, each pairing a captured
 * target with the value passed to invoke. The kind set at construction selects the handler and
 * fixes both types. Target may be a model, controller, info object, List or JsonMap. p1 may be a
 * Boolean, Set, JsonValue, Integer, String, Context or a State subtype. Nothing checks kind
 * against these types, so a mismatch shows up as a ClassCastException on the first invoke.
 */
package com.urbanairship.android.layout.model;

import android.content.Context;

import com.urbanairship.android.layout.environment.State;
import com.urbanairship.android.layout.info.LabelInfo;
import com.urbanairship.android.layout.info.MediaInfo;
import com.urbanairship.android.layout.info.ScoreInfo;
import com.urbanairship.android.layout.info.TextInputInfo;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ViewAttachedHandler implements Function1 {
    /**
     * Typed as Object because the type it must have depends on kind; each branch casts it to what
     * that handler needs.
     */
    public final Object target;
    public final int kind;

    public ViewAttachedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind selects which handler body runs; target is its captured value
        switch (this.kind) {
            case 0:
                return BasicToggleLayoutModel$onViewAttached$1$1.b((BasicToggleLayoutModel) this.target, (Boolean) p1);
            case 1:
                return CheckboxController$onViewAttached$1$1.b((CheckboxController) this.target, (Set) p1);
            case 2:
                // Here target is a PagerModel$handlePageActions$1$1$1 rather than a model or
                // controller, and p1 is a State.Pager.
                return PagerModel$handlePageActions$1$1$2$1.b((PagerModel$handlePageActions$1$1$1) this.target, (State.Pager) p1);
            case 3:
                return RadioInputController$onViewAttached$1$1.b((RadioInputController) this.target, (JsonValue) p1);
            case 4:
                return RadioInputModel$onViewAttached$2$2.b((RadioInputModel) this.target, (State.Radio) p1);
            case 5:
                return RadioInputToggleLayoutModel$onViewAttached$2$1.b((RadioInputToggleLayoutModel) this.target, (State.Radio) p1);
            case 6:
                return ScoreController$onViewAttached$1$1.b((ScoreController) this.target, (JsonValue) p1);
            case 7:
                return ScoreInputToggleLayoutModel$onViewAttached$2$1.b((ScoreInputToggleLayoutModel) this.target, (State.Score) p1);
            case 8:
                return ScoreModel$onViewAttached$1$1.b((ScoreModel) this.target, (Integer) p1);
            case 9:
                return ToggleModel$onViewAttached$1$1.b((ToggleModel) this.target, (Boolean) p1);
            // Kinds 10 to 12 take a Context as p1, with target holding a List, a LabelInfo or a
            // MediaInfo. Only kind 10 passes the Context first.
            case 10:
                return ButtonLayoutModelKt.e((Context) p1, (List) this.target);
            case 11:
                return ButtonLayoutModelKt.b((LabelInfo) this.target, (Context) p1);
            case 12:
                return ButtonLayoutModelKt.c((MediaInfo) this.target, (Context) p1);
            case 13:
                return CustomViewModel.b((CustomViewModel) this.target, (Boolean) p1);
            case 14:
                return ScoreModel.b((ScoreInfo) this.target, (Integer) p1);
            // Kind 15 passes its JsonMap target together with a State.Layout.
            case 15:
                return StateController.b((JsonMap) this.target, (State.Layout) p1);
            case 16:
                return TextInputModel.d((TextInputModel) this.target, (String) p1);
            // Kind 17 and any other unlisted value reach this branch, which expects a
            // TextInputInfo target and a String argument; kind 16 pairs the String with a
            // TextInputModel instead.
            default:
                return TextInputModel.b((TextInputInfo) this.target, (String) p1);
        }
    }
}
