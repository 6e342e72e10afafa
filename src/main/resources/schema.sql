-- ETL 模块的表 (PostgreSQL)
CREATE TABLE etl_job (
	id bigint PRIMARY KEY,
	name varchar,
	func varchar,
	etlflg varchar DEFAULT '0',
	stats varchar DEFAULT '0',
	begin_date_time timestamp,
	end_date_time timestamp,
	repat_val bigint,
	next_fire_time timestamp
);

CREATE TABLE etl_log (
	table_name varchar,
	begin_date_time timestamp,
	end_date_time timestamp,
	insert_num bigint,
	update_num bigint,
	delete_num bigint,
	msg varchar
);

CREATE TABLE etl_sys_conf (
	id bigint PRIMARY KEY,
	cfg_name varchar,
	cfg_value varchar
);
