// Stand-in for the host's node DAO: builds a node's path from okm_node_base.
package com.ixravan.dao;

import org.hibernate.Session;

public class NodeBaseDAO {
    private static final NodeBaseDAO instance = new NodeBaseDAO();

    public static NodeBaseDAO getInstance() {
        return instance;
    }

    public String getPathFromUuid(String uuid) {
        Session session = HibernateUtil.getSessionFactory().openSession();
        try {
            String path = "";
            Object[] node;
            while ((node = (Object[]) session
                    .createSQLQuery("SELECT NBS_NAME, NBS_PARENT FROM okm_node_base WHERE NBS_UUID = :uuid")
                    .setParameter("uuid", uuid).uniqueResult()) != null) {
                path = "/" + node[0] + path;
                uuid = (String) node[1];
            }
            return path;
        } finally {
            session.close();
        }
    }
}
