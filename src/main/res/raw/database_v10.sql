CREATE TABLE IF NOT EXISTS subtipo (codigo INTEGER, codigo_tipo INTEGER, descricao TEXT);
CREATE TABLE IF NOT EXISTS agrupamento (agrupamento_code INTEGER, descricao TEXT);
CREATE TABLE IF NOT EXISTS complaint_types (code INTEGER, name TEXT);
CREATE TABLE IF NOT EXISTS forma_pagamento (code INTEGER, name TEXT, type TEXT, enumerator TEXT, logo TEXT);