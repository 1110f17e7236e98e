#!/bin/sh
# Makes the MariaDB database that hibernate.properties names ready; can run twice.
set -e
if ! dpkg -s mariadb-server >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS okm CHARACTER SET utf8mb4;
    CREATE USER IF NOT EXISTS 'okm'@'localhost' IDENTIFIED BY 'okm';
    GRANT ALL ON okm.* TO 'okm'@'localhost';"
mariadb okm < "$(dirname "$0")/schema.sql"
