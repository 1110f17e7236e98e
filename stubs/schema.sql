-- Stand-in for the host's schema: only the okm_ columns that the plug-ins read.
CREATE TABLE IF NOT EXISTS okm_node_base (
    NBS_UUID VARCHAR(64) NOT NULL PRIMARY KEY,
    NBS_NAME VARCHAR(256) NOT NULL,
    NBS_PARENT VARCHAR(64),
    NBS_CONTEXT VARCHAR(32) NOT NULL
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS okm_node_document (
    NBS_UUID VARCHAR(64) NOT NULL PRIMARY KEY
) DEFAULT CHARSET = utf8mb4;
