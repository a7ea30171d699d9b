/*
 * Declares none of the SDK's abstract queries for the message table; every member here only
 * returns a fixed message text.
 */
package com.urbanairship.messagecenter;

/**
 * Stand-in for com.urbanairship.messagecenter.MessageDao of the Airship push SDK, which no
 * registry here serves: the message table's data access; only its log messages.
 */
public abstract class MessageDao {
    public static Object a() { return "Inserting messages"; }
    public static Object b() { return "Deleting messages"; }
    public static Object c() { return "Deleting all messages"; }
    public static Object d() { return "Marking messages read"; }
    public static Object e() { return "Marking messages deleted"; }
    public static Object f() { return "Querying messages"; }
    public static Object g() { return "Querying message ids"; }
    public static Object h() { return "Querying locally read messages"; }
    public static Object i() { return "Querying locally deleted messages"; }
    public static Object j() { return "Querying message"; }
    public static Object k() { return "Updating messages"; }
    public static Object l() { return "Message insert failed"; }
    public static Object m() { return "Message delete failed"; }
    public static Object n() { return "Message query failed"; }
    public static Object p() { return "Message update failed"; }
    public static Object q() { return "Message read failed"; }
    public static Object r() { return "Message count failed"; }
    public static Object s() { return "Message ids query failed"; }
    public static Object t() { return "Messages found"; }
    public static Object u() { return "Messages unchanged"; }
    public static Object v() { return "Message table opened"; }
    public static Object w() { return "Message table cleared"; }
    public static Object x() { return "Message table closed"; }
}
