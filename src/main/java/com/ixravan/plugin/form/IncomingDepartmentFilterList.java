/*
 * Builds the option list for a form select from document folders. One native SQL query fetches
 * each distinct parent folder of documents whose node context is okm_root. The rows are sorted by
 * folder path from highest to lowest, and only folders under the fixed incoming path are kept. The
 * list is then reversed into ascending path order. The Hibernate session is opened and closed
 * within each call.
 */
package com.ixravan.plugin.form;

import com.mysql.jdbc.StringUtils;
import com.ixravan.bean.form.Option;
import com.ixravan.dao.HibernateUtil;
import com.ixravan.dao.NodeBaseDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.xeoh.plugins.base.annotations.PluginImplementation;

import org.hibernate.Query;
import org.hibernate.Session;

@PluginImplementation
public class IncomingDepartmentFilterList implements OptionSelectValues {

    @Override
    public String getName() {
        return "Incoming Department List";
    }

    @Override
    public List<Option> getOptions() throws OptionSelectException {
        final List<Option> options = new ArrayList<>();
        Session session = null;


        NodeBaseDAO nodeBaseDao = NodeBaseDAO.getInstance();

        try {
            session = HibernateUtil.getSessionFactory().openSession();

            // Joins each document node to its base node and then to that node's parent, so each
            // row is a (parent UUID, parent name, empty PATH) triple.
            StringBuffer selectSql = new StringBuffer()
                    .append("SELECT DISTINCT ")
                    .append(" parent.NBS_UUID, parent.NBS_NAME, '' as PATH ")
                    .append("FROM okm_node_document nd ")
                    .append("\tINNER JOIN okm_node_base nb ON nd.NBS_UUID = nb.NBS_UUID ")
                    .append("\tINNER JOIN okm_node_base parent ON nb.NBS_PARENT = parent.NBS_UUID ")
                    .append("WHERE nb.NBS_CONTEXT = :nbs_context");

            Query q = session.createSQLQuery(selectSql.toString());

            q.setParameter("nbs_context", "okm_root");


            List<Object[]> deptList = q.list();

            // Sorts by folder path in descending order, filling in the empty PATH column on the way
            Collections.sort(deptList, new Comparator<Object[]>() {
                @Override
                public int compare(Object[] o1, Object[] o2) {
                    // Fills the PATH column the first time a row is compared.
                    if (StringUtils.isNullOrEmpty((String) o1[2])) {
                        o1[2] = nodeBaseDao.getPathFromUuid(o1[0].toString());
                    }
                    if (StringUtils.isNullOrEmpty((String) o2[2])) {
                        o2[2] = nodeBaseDao.getPathFromUuid(o2[0].toString());
                    }

                    // Reversing the comparison sorts paths in descending order: for "/a" against
                    // "/b" compareTo is negative, so the comparator returns 1 and "/b" comes
                    // first.
                    int result = nodeBaseDao.getPathFromUuid(o1[0].toString()).compareTo(
                            nodeBaseDao.getPathFromUuid(o2[0].toString()));

                    if (result == 0) {
                        return 0;
                    } else if (result < 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });

            for (Object[] dept : deptList) {

                String deptPath = nodeBaseDao.getPathFromUuid(dept[0].toString());

                // The trailing slash means only folders strictly below the incoming folder match,
                // at any depth, not the incoming folder itself.
                boolean isIncoming = deptPath.contains("/okm:root/السجل العام/الوارد/");

                if (isIncoming) {

                    // The folder name is both label and value, so two folders with the same name
                    // under different parents give identical options.
                    String deptName = dept[1].toString();

                    final Option option = new Option();
                    option.setLabel(deptName);
                    option.setValue(deptName);
                    options.add(option);

                }
            }
            // Turns the descending order back into ascending path order; an empty query result
            // gives an empty list.
            Collections.reverse(options);

            return options;

        } catch (Exception e) {
            // Any failure, including a query or path lookup error, reaches the caller wrapped in
            // an OptionSelectException.
            throw new OptionSelectException(e);
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }
}
