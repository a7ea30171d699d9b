package com.urbanairship.android.layout.model;

/**
 * Stand-in for com.urbanairship.android.layout.model.PagerBranchControl of the Airship push SDK,
 * which no registry here serves: the branch control of a pager.
 */
public final class PagerBranchControl {
    public static Object a(PagerModel.Item item) { return "Branching to " + item.branchTarget; }
}
