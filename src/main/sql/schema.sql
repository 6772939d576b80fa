-- Stand-in for the Oracle schemas the library calls (glaappl and ngwstatsappl), for MariaDB.
-- Idempotent: mariadb -uroot < src/main/sql/schema.sql
-- The Oracle packages become databases of the same name, holding the packages' procedures;
-- the tables live in sdsp.

CREATE DATABASE IF NOT EXISTS sdsp;
CREATE DATABASE IF NOT EXISTS sdsp_metrics_pkg;
CREATE DATABASE IF NOT EXISTS swc_dcn_image_guid_pkg;

-- Product catalog trees (software catalog and IOS tree)
CREATE TABLE IF NOT EXISTS sdsp.sdsp_mdf_tree (
  vocab_id        BIGINT NOT NULL PRIMARY KEY,
  parent_vocab_id BIGINT
);
CREATE TABLE IF NOT EXISTS sdsp.sdsp_ios_tree (
  vocab_id        BIGINT NOT NULL PRIMARY KEY,
  parent_vocab_id BIGINT
);

-- Metrics written by the sdsp_metrics_pkg procedures
CREATE TABLE IF NOT EXISTS sdsp.sdsp_page_metrics (
  id                   BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id               VARCHAR(100),
  source_page_url      VARCHAR(2000),
  destination_page_url VARCHAR(2000),
  page_name            VARCHAR(200),
  user_id              VARCHAR(100),
  entitlement          VARCHAR(20),
  ip_address           VARCHAR(64),
  logged_at            DATETIME NOT NULL
);
CREATE TABLE IF NOT EXISTS sdsp.sdsp_service_metrics (
  id           BIGINT AUTO_INCREMENT PRIMARY KEY,
  app_id       VARCHAR(100),
  service_name VARCHAR(200),
  service_url  VARCHAR(2000),
  logged_at    DATETIME NOT NULL
);

-- Migration path report, one row per user and image guid
CREATE TABLE IF NOT EXISTS sdsp.swc_migration_report (
  user_id          VARCHAR(100) NOT NULL,
  image_guid       VARCHAR(100) NOT NULL,
  action           VARCHAR(100),
  mig_to_rel_ver   VARCHAR(100),
  page             VARCHAR(100),
  mig_from_rel_ver VARCHAR(100),
  sft_type         VARCHAR(200),
  mdf_id           VARCHAR(100),
  retirement_date  DATE,
  image_from       VARCHAR(300),
  tree_name        VARCHAR(200),
  model_name       VARCHAR(200),
  rel_mdf_id       VARCHAR(100),
  image_to         VARCHAR(300),
  updated_at       DATETIME NOT NULL,
  PRIMARY KEY (user_id, image_guid)
);

DELIMITER //

CREATE OR REPLACE PROCEDURE sdsp_metrics_pkg.sdsp_log_page_metrics_sp(
  IN p_app_id VARCHAR(100), IN p_source_page_url VARCHAR(2000), IN p_destination_page_url VARCHAR(2000),
  IN p_page_name VARCHAR(200), IN p_user_id VARCHAR(100), IN p_entitlement VARCHAR(20), IN p_ip_address VARCHAR(64))
BEGIN
  INSERT INTO sdsp.sdsp_page_metrics (app_id, source_page_url, destination_page_url, page_name, user_id,
                                      entitlement, ip_address, logged_at)
  VALUES (p_app_id, p_source_page_url, p_destination_page_url, p_page_name, p_user_id,
          p_entitlement, p_ip_address, NOW());
END //

CREATE OR REPLACE PROCEDURE sdsp_metrics_pkg.sdsp_log_service_metrics_sp(
  IN p_app_id VARCHAR(100), IN p_service_name VARCHAR(200), IN p_service_url VARCHAR(2000))
BEGIN
  INSERT INTO sdsp.sdsp_service_metrics (app_id, service_name, service_url, logged_at)
  VALUES (p_app_id, p_service_name, p_service_url, NOW());
END //

CREATE OR REPLACE PROCEDURE swc_dcn_image_guid_pkg.pr_popl_migration_report(
  IN p_action VARCHAR(100), IN p_mig_to_rel_ver VARCHAR(100), IN p_page VARCHAR(100),
  IN p_mig_from_rel_ver VARCHAR(100), IN p_sft_type VARCHAR(200), IN p_mdf_id VARCHAR(100),
  IN p_retirement_date DATE, IN p_image_from VARCHAR(300), IN p_tree_name VARCHAR(200),
  IN p_model_name VARCHAR(200), IN p_rel_mdf_id VARCHAR(100), IN p_image_to VARCHAR(300),
  IN p_user_id VARCHAR(100), IN p_image_guid VARCHAR(100), OUT p_status VARCHAR(20))
BEGIN
  IF EXISTS (SELECT 1 FROM sdsp.swc_migration_report WHERE user_id = p_user_id AND image_guid = p_image_guid) THEN
    SET p_status = 'REPLACED';
  ELSE
    SET p_status = 'STORED';
  END IF;
  REPLACE INTO sdsp.swc_migration_report (user_id, image_guid, action, mig_to_rel_ver, page, mig_from_rel_ver,
                                          sft_type, mdf_id, retirement_date, image_from, tree_name, model_name,
                                          rel_mdf_id, image_to, updated_at)
  VALUES (p_user_id, p_image_guid, p_action, p_mig_to_rel_ver, p_page, p_mig_from_rel_ver,
          p_sft_type, p_mdf_id, p_retirement_date, p_image_from, p_tree_name, p_model_name,
          p_rel_mdf_id, p_image_to, NOW());
END //

CREATE OR REPLACE PROCEDURE swc_dcn_image_guid_pkg.pr_remove_migration_report(
  IN p_user_id VARCHAR(100), IN p_image_guid VARCHAR(100), OUT p_status VARCHAR(20))
BEGIN
  DELETE FROM sdsp.swc_migration_report WHERE user_id = p_user_id AND image_guid = p_image_guid;
  IF ROW_COUNT() > 0 THEN
    SET p_status = 'REMOVED';
  ELSE
    SET p_status = 'NOT FOUND';
  END IF;
END //

DELIMITER ;
