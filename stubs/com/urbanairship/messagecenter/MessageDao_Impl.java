package com.urbanairship.messagecenter;

import database.DatabaseConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Stand-in for com.urbanairship.messagecenter.MessageDao_Impl of the Airship push SDK, which no
 * registry here serves: the statement bodies of the message table's data access, run on a
 * connection. Its rows are kept in memory, one table per process as the SDK's database file is. A
 * read mark or deletion is local until the inbox syncs it.
 */
public final class MessageDao_Impl {
    private static final Map<String, MessageEntity> ROWS = new LinkedHashMap<>();

    private static List<MessageEntity> select(java.util.function.Predicate<MessageEntity> test) {
        synchronized (ROWS) {
            List<MessageEntity> rows = new ArrayList<>();
            for (MessageEntity row : ROWS.values()) if (test.test(row)) rows.add(row);
            return rows;
        }
    }

    private static int update(Collection<?> ids, java.util.function.Consumer<MessageEntity> change) {
        int count = 0;
        synchronized (ROWS) {
            for (Object id : ids) {
                MessageEntity row = ROWS.get(String.valueOf(id));
                if (row != null) {
                    change.accept(row);
                    count++;
                }
            }
        }
        return count;
    }

    /** Inserts {@code entity}, replacing the row of the same id. */
    public static Object N(MessageDao_Impl dao, MessageEntity entity, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.put(entity.messageId, entity);
        }
        return Unit.INSTANCE;
    }

    /** Deletes the rows of {@code ids}. */
    public static Object A(MessageDao_Impl dao, List<String> ids, DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.keySet().removeAll(ids);
        }
        return Unit.INSTANCE;
    }

    /** Marks the rows of {@code ids} read as the server knows them too. */
    public static Object D(MessageDao_Impl dao, Set<String> ids, DatabaseConnection connection) {
        update(ids, row -> { row.unread = false; row.unreadOrigin = false; });
        return Unit.INSTANCE;
    }

    /** Marks the rows of {@code ids} read locally ({@code statement} names the update); the count. */
    public static Object B(String statement, Set ids, DatabaseConnection connection) {
        return update(ids, row -> row.unread = false);
    }

    /** Marks the rows of {@code ids} deleted locally; the count. */
    public static Object J(String statement, Set ids, DatabaseConnection connection) {
        return update(ids, row -> row.deleted = true);
    }

    /** Marks the rows of {@code ids} unread again; the count. */
    public static Object S(String statement, Set ids, DatabaseConnection connection) {
        return update(ids, row -> row.unread = true);
    }

    /** Deletes the rows of {@code ids}; the count. */
    public static Object C(String statement, Set ids, DatabaseConnection connection) {
        int count = 0;
        synchronized (ROWS) {
            for (Object id : ids) if (ROWS.remove(String.valueOf(id)) != null) count++;
        }
        return count;
    }

    /** The rows of {@code ids}, in table order. */
    public static Object G(String statement, List ids, DatabaseConnection connection) {
        return select(row -> ids.contains(row.messageId));
    }

    /** The rows not deleted. */
    public static Object P(DatabaseConnection connection) {
        return select(row -> !row.deleted);
    }

    /** The rows read locally that the server still has unread. */
    public static Object H(DatabaseConnection connection) {
        return select(row -> !row.unread && row.unreadOrigin);
    }

    /** The rows deleted locally. */
    public static Object E(DatabaseConnection connection) {
        return select(row -> row.deleted);
    }

    /** Deletes every row. */
    public static Object Q(DatabaseConnection connection) {
        synchronized (ROWS) {
            ROWS.clear();
        }
        return Unit.INSTANCE;
    }
}
