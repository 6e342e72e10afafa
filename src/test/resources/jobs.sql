DELETE FROM etl_job WHERE name LIKE 'test-%';
DELETE FROM etl_log WHERE table_name IN ('TEST_LOAD', 'TEST_NEVER');
CREATE OR REPLACE PROCEDURE test_load() LANGUAGE sql AS 'INSERT INTO etl_log (table_name, begin_date_time) VALUES (''TEST_LOAD'', now())';
CREATE OR REPLACE PROCEDURE test_never() LANGUAGE sql AS 'INSERT INTO etl_log (table_name, begin_date_time) VALUES (''TEST_NEVER'', now())';
INSERT INTO etl_job (id, name, func, stats, etlflg, repat_val) SELECT 9000 + n, 'test-job-' || n, 'test_load', '0', '0', 300 FROM generate_series(1, 11) n;
INSERT INTO etl_job (id, name, func, stats, etlflg, repat_val, end_date_time) VALUES
(9012, 'test-bad', 'test_never() --', '1', '0', 300, now() + interval '1 minute'),
(9013, 'test-running', 'test_never', '1', '1', 300, now() + interval '1 minute');
