#!/usr/bin/env bash
# Starts the local backend for the app: PostgreSQL 15 (cluster 15/main) and parse-server, both on
# 127.0.0.1 only, then loads server/sample-data.json through the REST API (only if not loaded yet).
# Safe to run again while everything is running: each step is skipped when already done.
# Usage: bash server/start.sh [--reseed]   (--reseed deletes the sample rows and loads them again)
set -e

RESEED=0
if [ "$1" = "--reseed" ]; then RESEED=1; fi

SERVER_DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
cd "$SERVER_DIR"

APP_ID=newsinlevels
MASTER_KEY=newsinlevels-local-master-key
MAINTENANCE_KEY=newsinlevels-local-maintenance-key
DB_USER=newsinlevels
DB_PASSWORD=newsinlevels-local
DB_NAME=newsinlevels
PORT=1337
SERVER_URL="http://127.0.0.1:$PORT/parse"

# --- PostgreSQL -------------------------------------------------------------------------------
if ! pg_ctlcluster 15 main status >/dev/null 2>&1; then
  echo "Starting PostgreSQL 15/main on 127.0.0.1:5432"
  pg_ctlcluster -o "-c listen_addresses=127.0.0.1" 15 main start
fi
for _ in $(seq 1 30); do
  su postgres -c "pg_isready -q -h 127.0.0.1 -p 5432" && break
  sleep 1
done

psql_admin() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtAX $*"; }
if [ "$(psql_admin "-c \"SELECT 1 FROM pg_roles WHERE rolname='$DB_USER'\"")" != "1" ]; then
  echo "Creating role $DB_USER"
  psql_admin "-c \"CREATE ROLE $DB_USER LOGIN PASSWORD '$DB_PASSWORD'\""
fi
if [ "$(psql_admin "-c \"SELECT 1 FROM pg_database WHERE datname='$DB_NAME'\"")" != "1" ]; then
  echo "Creating database $DB_NAME"
  psql_admin "-c \"CREATE DATABASE $DB_NAME OWNER $DB_USER\""
fi

# --- parse-server -----------------------------------------------------------------------------
if [ ! -d node_modules ]; then
  npm ci --no-audit --no-fund
fi

if curl -fsS "$SERVER_URL/health" >/dev/null 2>&1; then
  echo "parse-server already answering at $SERVER_URL"
else
  echo "Starting parse-server at $SERVER_URL (log: $SERVER_DIR/parse-server.log)"
  # Uploaded files (files/) and parse-server's logs (logs/) go beside the database, not into this
  # checkout, so that another clone on this machine finds the images the data points at.
  mkdir -p /var/lib/newsinlevels && cd /var/lib/newsinlevels
  nohup "$SERVER_DIR/node_modules/.bin/parse-server" \
    --appId "$APP_ID" \
    --masterKey "$MASTER_KEY" \
    --maintenanceKey "$MAINTENANCE_KEY" \
    --databaseURI "postgres://$DB_USER:$DB_PASSWORD@127.0.0.1:5432/$DB_NAME" \
    --serverURL "$SERVER_URL" \
    --mountPath /parse \
    --host 127.0.0.1 \
    --port "$PORT" \
    --filesAdapter @parse/fs-files-adapter \
    --allowCustomObjectId true \
    --allowClientClassCreation true \
    >>"$SERVER_DIR/parse-server.log" 2>&1 </dev/null &
  echo $! >"$SERVER_DIR/parse-server.pid"
  cd "$SERVER_DIR"
fi

for i in $(seq 1 60); do
  curl -fsS "$SERVER_URL/health" >/dev/null 2>&1 && break
  if [ "$i" = 60 ]; then
    echo "parse-server did not come up; see $SERVER_DIR/parse-server.log" >&2
    exit 1
  fi
  sleep 1
done
echo "parse-server is healthy"

# --- schemas, sample data, config -------------------------------------------------------------
RESEED="$RESEED" SERVER_URL="$SERVER_URL" APP_ID="$APP_ID" MASTER_KEY="$MASTER_KEY" MAINTENANCE_KEY="$MAINTENANCE_KEY" \
  node "$SERVER_DIR/seed.js"

echo "Ready: $SERVER_URL (app id $APP_ID)"
