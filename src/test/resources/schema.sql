CREATE DATABASE IF NOT EXISTS reports;
CREATE USER IF NOT EXISTS 'reporter'@'localhost' IDENTIFIED BY 'secret';
GRANT ALL ON reports.* TO 'reporter'@'localhost';
USE reports;
DROP TABLE IF EXISTS items;
CREATE TABLE items (id INT NOT NULL, pos INT NOT NULL, label VARCHAR(100) NOT NULL);
INSERT INTO items VALUES (1, 1, 'First line'), (1, 2, 'Second line'), (2, 1, 'Other header');
