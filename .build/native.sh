#!/usr/bin/env bash
# Build step run by Maven (compile): builds the stand-in native libraries of the Drive SDK from
# stubs/native with this machine's gcc, under the names DriveImpl loads, into target/native.
set -euo pipefail
java_home=$1
root=$(cd "$(dirname "$0")/.." && pwd)
src=$root/stubs/native
out=$root/target/native
include=$java_home/include
[ -f "$include/jni.h" ] || include=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")/include
mkdir -p "$out"
flags=(-shared -fPIC -O2 -Wall -I"$include" -I"$include/linux" -I"$src")
build() {  # build <library> <source> [libraries it links]
  local lib=$out/lib$1.so source=$src/$2; shift 2
  if [ ! -f "$lib" ] || [ "$source" -nt "$lib" ] || [ "$src/bridge.h" -nt "$lib" ]; then
    gcc "${flags[@]}" -o "$lib" "$source" -L"$out" "$@" -Wl,-rpath,'$ORIGIN'
  fi
}
build RM26Lib rm26_bridge.c
build RM25BspLib rm25_bsp.c -lRM26Lib
build drive-lib drive_lib.c -lRM26Lib
