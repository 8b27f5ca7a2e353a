#!/bin/bash
# Full-mode check, run from inside your work tree: compiles with NOTHING left out, except Kotlin
# files that keep failing (excluded locally, round by round, so that javac gets to run too).
# Writes the per-file errors to target/fullcheck.txt and prints a summary; touches no tracked file.
# Usage: bash .build/fullcheck.sh [path-prefix-regex to show, e.g. 'com/ixnevex/drive/ui/|app/history/']
export MAVEN_OPTS=${MAVEN_OPTS:--Xmx2g}
filter=${1:-.}
tree=$(git rev-parse --show-toplevel); cd "$tree"
local=$tree/target/fullcheck-leftout.txt; mkdir -p target
# the library copies README names as staying out are set aside from the start
copies=$(sed -n '/^Library copies that can.t compile/,/^$/p' README.md)
grep -v '^#' left-out.txt | while read -r f; do grep -qF "\`${f#src/main/java/}\`" <<< "$copies" && echo "$f"; done > "$local"
: > target/fullcheck.txt
for round in $(seq 1 20); do
  LEFT_OUT=$local mvn -q -o compile > target/fullcheck.log 2>&1 && { echo "full build compiles"; break; }
  kt=$(grep -E 'ERROR.*kept-src/.*\.kt' target/fullcheck.log | grep -v ':\[' )
  if [ -n "$kt" ]; then
    echo "$kt" | sed -E 's/.*kept-src\///' >> target/fullcheck.txt
    echo "$kt" | grep -oE 'kept-src/[^:]+\.kt' | sed 's|kept-src/|src/main/java/|' | sort -u >> "$local"
    echo "round $round: Kotlin errors in $(echo "$kt" | grep -oE 'kept-src/[^:]+\.kt' | sort -u | wc -l) files (excluded locally for the next round)"
  else
    grep -E 'ERROR.*kept-src/.*\.java' target/fullcheck.log | sed -E 's/.*kept-src\///' >> target/fullcheck.txt
    echo "round $round: javac errors in $(grep -E 'ERROR.*kept-src/.*\.java' target/fullcheck.log | grep -oE 'kept-src/[^:]+\.java' | sort -u | wc -l) files"
    break
  fi
done
sort -u -o target/fullcheck.txt target/fullcheck.txt
echo "errors per file matching '$filter' (full list: target/fullcheck.txt):"
grep -E "^($filter)" target/fullcheck.txt | sed -E 's/[:\[].*//' | sort | uniq -c | sort -rn | head -60
