#!/usr/bin/env python3
"""Moves anim from type id 0x02 to 0x01 in the resources.arsc of an apk made by aapt.

ResourceIds gives anim_fade_out 0x7f010000, but Debian's aapt keeps type 0x01 for attr, so
public.xml puts anim at 0x02. This swaps the names of types 1 and 2 in the package's type-string
pool and the id byte of their typeSpec and type chunks, then writes the apk back.
Usage: move_anim_type.py APK
"""
import struct
import sys
import zipfile

TABLE_PACKAGE, TABLE_TYPE, TABLE_TYPE_SPEC = 0x0200, 0x0201, 0x0202
SWAP = {1: 2, 2: 1}


def move_anim(arsc):
    data = bytearray(arsc)
    _, table_header_size, _ = struct.unpack_from("<HHI", data, 0)
    pos = table_header_size
    while pos < len(data):
        chunk_type, header_size, size = struct.unpack_from("<HHI", data, pos)
        if chunk_type == TABLE_PACKAGE:
            swap_package(data, pos, header_size, size)
        pos += size
    return bytes(data)


def swap_package(data, start, header_size, size):
    type_strings = start + struct.unpack_from("<I", data, start + 268)[0]
    names = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
    first, second = struct.unpack_from("<II", data, names)
    struct.pack_into("<II", data, names, second, first)
    pos = start + header_size
    while pos < start + size:
        chunk_type, _, chunk_size = struct.unpack_from("<HHI", data, pos)
        if chunk_type in (TABLE_TYPE, TABLE_TYPE_SPEC) and data[pos + 8] in SWAP:
            data[pos + 8] = SWAP[data[pos + 8]]
        pos += chunk_size


def main(apk):
    with zipfile.ZipFile(apk) as source:
        entries = [(info, source.read(info)) for info in source.infolist()]
    with zipfile.ZipFile(apk, "w") as target:
        for info, content in entries:
            if info.filename == "resources.arsc":
                content = move_anim(content)
            target.writestr(info, content)


if __name__ == "__main__":
    main(sys.argv[1])
