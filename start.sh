#!/usr/bin/env bash
# Starts the app under Robolectric with its server stand-ins. Commands at the prompt, or from a script file:
#   bash start.sh [-Dddc.SETTING=VALUE ...] [SCRIPT]
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile -DskipTests < /dev/null
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null >/dev/null
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout < /dev/null | sed 's/\x1b\[[0-9;]*m//g')
settings=()
while [ "${1#-D}" != "${1:-}" ]; do settings+=("$1"); shift; done
script=""
[ -n "$1" ] && script=$(realpath "$1")
exec java "${settings[@]}" -Xmx3g -Djdk.net.hosts.file=stubs/hosts -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dmaven.repo.local="$repo" \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.ralteno.ddc.run.AppRunner $script
