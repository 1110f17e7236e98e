/*
 * Tests the incoming and outgoing department filter plug-ins against a small folder and document
 * tree that is rewritten in the database before each test. Each test builds a plug-in, reads its
 * options through labels and compares the label list with the expected department names. A further
 * test breaks the plug-in's query by renaming a table, then restores the table in a finally block.
 */
package com.ixravan.plugin.form;

import com.ixravan.bean.form.Option;
import com.ixravan.dao.HibernateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DepartmentFilterListTest {

    /**
     * Runs every statement as native SQL in one transaction on a new session. Commit is reached
     * only after all statements ran, and the session is closed even when one throws.
     */
    private static void sql(String... statements) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        try {
            session.beginTransaction();
            for (String statement : statements) {
                session.createSQLQuery(statement).executeUpdate();
            }
            session.getTransaction().commit();
        } finally {
            session.close();
        }
    }

    /**
     * Keeps the labels in the order the plug-in returns them, and fails the test if any option's
     * value differs from its label.
     */
    private static List<String> labels(OptionSelectValues plugin) throws OptionSelectException {
        List<String> labels = new ArrayList<>();
        for (Option option : plugin.getOptions()) {
            assertEquals(option.getLabel(), option.getValue());
            labels.add(option.getLabel());
        }
        return labels;
    }

    @Before
    public void folders() {
        // The root's parent matches no row, so a path built upward stops there. d4 lies under
        // 'trashed' in the okm_trash context and d6 lies under 'other', outside 'reg', so neither
        // of those folders is expected in any list.
        sql("DELETE FROM okm_node_document", "DELETE FROM okm_node_base",
                "INSERT INTO okm_node_base VALUES ('root', 'okm:root', 'cafebabe', 'okm_root'),"
                        + " ('reg', 'السجل العام', 'root', 'okm_root'), ('in', 'الوارد', 'reg', 'okm_root'),"
                        + " ('out', 'الصادر', 'reg', 'okm_root'), ('other', 'Other', 'root', 'okm_root'),"
                        + " ('sales', 'Sales', 'in', 'okm_root'), ('finance', 'Finance', 'in', 'okm_root'),"
                        + " ('trashed', 'Trashed', 'in', 'okm_root'),"
                        + " ('legal', 'Legal', 'out', 'okm_root'), ('archive', 'Archive', 'out', 'okm_root'),"
                        + " ('d1', 'a.pdf', 'sales', 'okm_root'), ('d2', 'b.pdf', 'sales', 'okm_root'),"
                        + " ('d3', 'c.pdf', 'finance', 'okm_root'), ('d4', 'd.pdf', 'trashed', 'okm_trash'),"
                        + " ('d5', 'e.pdf', 'in', 'okm_root'), ('d6', 'f.pdf', 'other', 'okm_root'),"
                        + " ('d7', 'g.pdf', 'legal', 'okm_root'), ('d8', 'h.pdf', 'archive', 'okm_root')",
                "INSERT INTO okm_node_document VALUES ('d1'), ('d2'), ('d3'), ('d4'), ('d5'), ('d6'), ('d7'), ('d8')");
    }

    @Test
    public void incomingListsDepartmentsWithDocumentsUnderIncomingInPathOrder() throws Exception {
        // Finance comes before Sales although Sales rows are inserted first, as a sort by path
        // gives.
        assertEquals(Arrays.asList("Finance", "Sales"), labels(new IncomingDepartmentFilterList()));
    }

    @Test
    public void outgoingListsDepartmentsUnderOutgoingInPathOrder() throws Exception {
        assertEquals(Arrays.asList("Archive", "Legal"), labels(new OutgoingDepartmentFilterList()));
    }

    @Test
    public void singleDepartmentIsListed() throws Exception {
        // Only d1 remains, so Sales is the only department under 'in' that holds a document.
        sql("DELETE FROM okm_node_document WHERE NBS_UUID <> 'd1'");
        assertEquals(Arrays.asList("Sales"), labels(new IncomingDepartmentFilterList()));
        // Moves the single remaining row to d7, which lies under 'legal'.
        sql("UPDATE okm_node_document SET NBS_UUID = 'd7'");
        assertEquals(Arrays.asList("Legal"), labels(new OutgoingDepartmentFilterList()));
    }

    @Test(expected = OptionSelectException.class)
    public void failedQueryThrowsOptionSelectException() throws Exception {
        sql("RENAME TABLE okm_node_document TO okm_node_document_away");
        try {
            new IncomingDepartmentFilterList().getOptions();
        } finally {
            // Runs even though the query throws, so the table is back before the next test's setup
            // deletes from it.
            sql("RENAME TABLE okm_node_document_away TO okm_node_document");
        }
    }
}
