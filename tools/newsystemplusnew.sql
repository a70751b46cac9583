-- Schema of the asset src/main/assets/newsystemplusnew (the hidden-data database DBHandler2 copies
-- to external storage). Every table is empty; columns in the order the readers use (0 _id, 1 Data,
-- 2 thumb, 3 date); small pages keep the file small. Build (in the project dir):
-- rm -f src/main/assets/newsystemplusnew && python3 -c "import sqlite3;d=sqlite3.connect('src/main/assets/newsystemplusnew');d.executescript(open('tools/newsystemplusnew.sql').read());d.close()"
pragma page_size=512;
create table IMAGETable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table VideoTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table IMAGETableDropBox(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table VideoTableDropBox(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text);
create table DOCTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table APKTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table ZIPTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table EBOOKTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
create table MUSICTable(_id integer primary key autoincrement,Data text not null,thumb BLOB,date text not null);
vacuum;
