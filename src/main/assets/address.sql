CREATE TABLE cities (id INTEGER PRIMARY KEY, name TEXT, lon REAL, lat REAL, map TEXT);
CREATE TABLE streets (id INTEGER PRIMARY KEY, city INTEGER, name TEXT, place TEXT, lon REAL, lat REAL);
CREATE TABLE buildings (id INTEGER PRIMARY KEY, street INTEGER, number TEXT, lon REAL, lat REAL);
CREATE TABLE categories (id INTEGER, lang TEXT, name TEXT, icon TEXT);
CREATE TABLE places (id INTEGER PRIMARY KEY, category INTEGER, map TEXT, name TEXT, lon REAL, lat REAL);
INSERT INTO cities VALUES (1, 'Novi Sad', 19.8335, 45.2551, 'novisad'), (2, 'Subotica', 19.6658, 46.1003, 'subotica'),
 (3, 'Palic', 19.7636, 46.1006, 'subotica');
INSERT INTO streets VALUES (1, 1, 'Zmaj Jovina', 'Novi Sad', 19.8451, 45.2557), (2, 1, 'Bulevar oslobodjenja', 'Novi Sad', 19.8340, 45.2570),
 (3, 1, 'Dunavska', 'Novi Sad', 19.8480, 45.2560), (4, 1, 'Beogradski kej', 'Novi Sad', 19.8530, 45.2530),
 (5, 1, 'Preradoviceva', 'Petrovaradin', 19.8700, 45.2490), (6, 1, 'Beogradska', 'Petrovaradin', 19.8650, 45.2510),
 (7, 2, 'Korzo', 'Subotica', 19.6650, 46.1000), (8, 2, 'Matije Korvina', 'Subotica', 19.6640, 46.1020),
 (9, 3, 'Horgoski put', 'Palic', 19.7650, 46.1010);
INSERT INTO buildings VALUES (1, 1, '1', 19.8445, 45.2556), (2, 1, '2', 19.8448, 45.2558), (3, 1, '12', 19.8456, 45.2557),
 (4, 5, '4', 19.8702, 45.2491), (5, 7, '3', 19.6652, 46.1001), (6, 7, '5', 19.6655, 46.1002);
INSERT INTO categories VALUES (1, 'en', 'Restaurants', 'poi_food'), (1, 'sr', 'Restorani', 'poi_food'),
 (2, 'en', 'Churches', 'poi_church'), (2, 'sr', 'Crkve', 'poi_church'), (3, 'en', 'Museums', 'poi_museum');
INSERT INTO places VALUES (1, 1, 'novisad', 'Fish Tavern', 19.8470, 45.2540), (2, 1, 'novisad', 'Garden Grill', 19.8420, 45.2560),
 (3, 2, 'novisad', 'Name of Mary Church', 19.8450, 45.2550), (4, 2, 'novisad', 'Saint George Cathedral', 19.8440, 45.2560),
 (5, 3, 'novisad', 'City Museum', 19.8620, 45.2520), (6, 1, 'subotica', 'Lake Restaurant', 19.7640, 46.1000),
 (7, 2, 'subotica', 'Saint Theresa Cathedral', 19.6660, 46.1010);
